package databinding

/** activity_level's binding (the toolbar screen that hosts the level page). */
typealias LevelActivityBinding = app.binding.ToolbarWithActionBinding
