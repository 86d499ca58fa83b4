package base

import androidx.databinding.ViewDataBinding

/** The screen's binding, under the call forms its screens and their helpers use. */
fun BaseActivity.getBinding(): ViewDataBinding = binding

fun BaseActivity.dataBinding(): ViewDataBinding = binding
