package app.session.request

// The request that creates or updates a live session: the first commit writes its fields as CreatesNewSessionRequest
typealias CreateSessionRequest = CreatesNewSessionRequest
