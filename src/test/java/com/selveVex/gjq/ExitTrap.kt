package com.selveVex.gjq

/** Runs block and returns the status it passed to System.exit, which is kept from ending the JVM. */
@Suppress("DEPRECATION")
object ExitTrap {
    private class Exit(val status: Int) : SecurityException()

    fun run(block: () -> Unit): Int? {
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw Exit(status)
        })
        return try {
            block()
            null
        } catch (e: Exit) {
            e.status
        } finally {
            System.setSecurityManager(previous)
        }
    }
}
