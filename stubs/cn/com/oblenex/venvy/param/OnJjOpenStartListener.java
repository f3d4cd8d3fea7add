/*
 * Stand-in for cn.com.oblenex.venvy.param.OnJjOpenStartListener (the Video++ player SDK's widgets), which no
 * registry here serves: told when a video starts opening, with the text to show meanwhile.
 */
package cn.com.oblenex.venvy.param;

public interface OnJjOpenStartListener {
    void onJjOpenStart(String text);
}
