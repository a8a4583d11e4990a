// Stand-in for the app's backend: the routes of orders, my evaluations, travel, scores, contract and binding a school (see Api).
package com.example.lejiaxueche.server;

class OrderApi {
    static void register(LejServer s) {
    }
}
