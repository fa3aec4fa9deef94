package selectkanamodel

/** The kana picker's view model (the skill exercises, the user and their progress) under the name the picker uses. */
typealias SelectKanaViewModel = app.lessons.viewmodel.LessonsViewModel
