package usermodel

import app.location2.UserProfile

/** The user of a UserState. */
typealias User = UserProfile
