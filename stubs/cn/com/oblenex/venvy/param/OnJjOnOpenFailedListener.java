/*
 * Stand-in for cn.com.oblenex.venvy.param.OnJjOnOpenFailedListener (the Video++ player SDK's widgets), which no
 * registry here serves: told when a video can't be opened; returns whether it handled that.
 */
package cn.com.oblenex.venvy.param;

public interface OnJjOnOpenFailedListener {
    boolean onJjOpenFailed(int what, int extra);
}
