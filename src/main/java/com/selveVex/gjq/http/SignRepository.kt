package com.selveVex.gjq.http

import com.cydario.commonlib.http.HttpConfig

/**
 * Resolves SignService through HttpConfig, which shares the same base URL setup.
 */
fun getSignRepository(): SignService = HttpConfig.service(SignService::class.java)
