package bottomsheet

/** The two modes of the login sheet's second field; the icon at its end switches between them. */
enum class LoginType { PASSWORD, EMAIL }
