/*
 * Activity with no body; all its behaviour comes from the fragmentation library's SupportActivity.
 */
package com.dalmelor.silknets.newproject;

import me.yokeyword.fragmentation.SupportActivity;

public class HomeActivity extends SupportActivity {}
