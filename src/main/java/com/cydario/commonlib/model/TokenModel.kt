package com.cydario.commonlib.model

/** The result of a login or registration: the user's id and the token sent with each request. */
data class TokenModel(val myID: String, val appTruePass: String)
