package activitybase

import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.actions.AuthHost

/**
 * A screen whose layout is bound to the binding [B]: AuthHost's setup steps (initViews, onBindingReady,
 * afterViewsReady, initData) reach its subclasses, which override AuthHost's hooks themselves.
 */
abstract class BaseBindingActivity<B> : AuthHost() where B : ViewBinding, B : ViewDataBinding

