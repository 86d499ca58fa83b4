package home

/** The following tab's effects: FollowingFragment handles them as its base's effects. */
typealias FollowingEffect = io.ixteto.base.fragment.BaseBindingFragmentEffect
