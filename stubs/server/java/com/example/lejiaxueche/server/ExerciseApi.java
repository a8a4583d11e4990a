// Stand-in for the app's backend: the routes of the theory study screens (exercise, mock exam, chapters, special topics, wrong and collected questions) (see Api).
package com.example.lejiaxueche.server;

class ExerciseApi {
    static void register(LejServer s) {
    }
}
