package logging

// Other names the code uses for the same logging facade.
typealias AppLog = Logger
typealias AppLogger = Logger
typealias ErrorLogger = Logger
typealias FuelLog = Logger
