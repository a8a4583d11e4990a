// Stand-in for the app's backend: the routes of the answer-skill, icon-skill, secret and post-detail screens (see Api).
package com.example.lejiaxueche.server;

class SkillApi {
    static void register(LejServer s) {
    }
}
