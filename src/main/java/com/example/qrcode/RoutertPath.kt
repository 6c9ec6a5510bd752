/*
 * Route path constants, each joined from a private root prefix and a page segment.
 */
package com.example.qrcode

class RoutertPath {

    object Mine {
        private const val MINE = "/mine"//根路径
        const val PAGER_QR = "$MINE/Qr"
    }

    object Scanner {
        private const val SCANNER="/scanner"
        const val PAGER_SCAN = "$SCANNER/Scan"
    }

}
