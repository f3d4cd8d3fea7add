/*
 * Stand-in for cn.com.oblenex.venvy.param.OnJjOutsideLinkClickListener (the Video++ player SDK's widgets), which no
 * registry here serves: told when an outside link shown over the video is tapped or closed.
 */
package cn.com.oblenex.venvy.param;

public interface OnJjOutsideLinkClickListener {
    void onJjOutsideLinkClick(String link);

    void onJjOutsideLinkClose();
}
