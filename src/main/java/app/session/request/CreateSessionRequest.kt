package app.session.request

class CreateSessionRequest
