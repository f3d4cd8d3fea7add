/*
 * Stand-in for cn.com.oblenex.venvy.param.OnJjBufferCompleteListener (the Video++ player SDK's widgets), which no
 * registry here serves: told when buffering is complete.
 */
package cn.com.oblenex.venvy.param;

public interface OnJjBufferCompleteListener {
    void onJjBufferCompleteListener(int value);
}
