package app.di.topic

/** The create-test topic picker screen that [SelectTopicPresenter] drives: it shows the topics ([TopicsView]). */
interface SelectTopicView : TopicsView
