package app.auth

/** Provider of OpenID public keys; its name tags the key fetch's log lines. */
class OpenIdKeyProvider
