package bindings

/** fragment_point's binding (DataBinderMapperImpl builds WeeklyMissionScreenBinding for it). */
typealias FragmentPointBinding = app.binding.WeeklyMissionScreenBinding
