// Stand-in for the app's backend: the routes of the subject 2 and 3 pages, syllabus, failure points, exam objectives and route (see Api).
package com.example.lejiaxueche.server;

class PracticeApi {
    static void register(LejServer s) {
    }
}
