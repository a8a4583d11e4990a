// Stand-in for the app's backend: the routes of the sign-up tab screens (school intro and evaluations, coaches, newbie guide, long-distance training) (see Api).
package com.example.lejiaxueche.server;

class SignUpApi {
    static void register(LejServer s) {
    }
}
