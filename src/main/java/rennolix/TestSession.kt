package rennolix

/** The signed-in user's session as a peer-challenge link needs it: the auth hash put in place of {hash}. */
class TestSession(val hash: String?)
