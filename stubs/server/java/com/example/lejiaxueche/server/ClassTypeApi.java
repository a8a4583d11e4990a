// Stand-in for the app's backend: the route of a school's class types, read by SignUpNowActivity (see Api).
package com.example.lejiaxueche.server;

import java.util.Collections;

import static com.example.lejiaxueche.server.LejServer.row;

class ClassTypeApi {
    static void register(LejServer s) {
        // the class types of a school (all schools without schoolId), as one group
        s.route("/queryClassList", r -> Collections.singletonList(row("classInfo", s.where("classes", "schoolId", r.s("schoolId")))));
    }
}
