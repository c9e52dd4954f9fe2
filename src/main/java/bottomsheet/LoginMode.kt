package bottomsheet

/** How the e-mail login sheet signs in: with the password, or with a code mailed to the address. */
enum class LoginMode { LOGIN, CODE }
