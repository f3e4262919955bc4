package app.session

/** The set-up of a live session that the join screen keeps while it joins. */
class SessionConfig
