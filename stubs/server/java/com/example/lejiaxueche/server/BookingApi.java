// Stand-in for the app's backend: the routes of booking the AI simulator and coach lessons, my bookings, teaching videos (see Api).
package com.example.lejiaxueche.server;

class BookingApi {
    static void register(LejServer s) {
    }
}
