/*
 * Stand-in for cn.com.oblenex.venvy.param.OnJjBufferStartListener (the Video++ player SDK's widgets), which no
 * registry here serves: told when buffering starts, with the buffered percent.
 */
package cn.com.oblenex.venvy.param;

public interface OnJjBufferStartListener {
    void onJjBufferStartListener(int value);
}
