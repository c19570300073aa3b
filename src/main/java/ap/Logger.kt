package ap

// The logging facade under the names this package's callers use.
typealias Logger = logging.Logger
typealias AppLog = logging.Logger
typealias AppLogger = logging.Logger
typealias DebugLog = logging.Logger
