/*
 * Stand-in for cn.com.oblenex.venvy.param.OnJjBufferingUpdateListener (the Video++ player SDK's widgets), which no
 * registry here serves: told the buffered percent while buffering.
 */
package cn.com.oblenex.venvy.param;

public interface OnJjBufferingUpdateListener {
    void onJjBufferingUpdate(int percent);
}
