// Stand-in for the app's backend: the routes of the mine page, check-in, points mall, coupons and wallet (see Api).
package com.example.lejiaxueche.server;

class MineApi {
    static void register(LejServer s) {
    }
}
