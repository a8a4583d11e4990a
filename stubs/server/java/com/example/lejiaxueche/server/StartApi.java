// Stand-in for the app's backend: the routes of the start: login, the tabs, sign-up and VIP payment (see Api).
package com.example.lejiaxueche.server;

class StartApi {
    static void register(LejServer s) {
    }
}
