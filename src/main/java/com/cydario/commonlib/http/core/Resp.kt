package com.cydario.commonlib.http.core

/** The server's envelope: code 200 is success, msg is shown otherwise, sysTime is its clock. */
class Resp<T>(val code: Int, val msg: String, val data: T, val sysTime: Long)
