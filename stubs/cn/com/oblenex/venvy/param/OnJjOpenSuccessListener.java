/*
 * Stand-in for cn.com.oblenex.venvy.param.OnJjOpenSuccessListener (the Video++ player SDK's widgets), which no
 * registry here serves: told when a video has opened.
 */
package cn.com.oblenex.venvy.param;

public interface OnJjOpenSuccessListener {
    void onJjOpenSuccess();
}
