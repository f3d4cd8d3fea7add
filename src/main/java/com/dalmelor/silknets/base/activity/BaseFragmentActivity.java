package com.dalmelor.silknets.base.activity;

/**
 * 基础Activity,用于承载V4包Fragment(配合PageManager); 与BaseActivity同一套生命周期。
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
