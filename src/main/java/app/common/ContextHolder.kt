package app.common

/** The application context holder under the name the order views use (set by DatabaseManager.init). */
typealias ContextHolder = DatabaseManager
