package app.codec

// ItemDao names its shared statements otherwise than the statement classes that stand beside it, which
// nothing else uses (each one's SQL is a hidden string).
typealias ClearTableStatement = DeleteStatement
typealias TruncateStatement = MarkSyncedStatement
typealias PruneStatement = UpdateStatement
typealias CompactStatement = TrimStatement
typealias VacuumStatement = CountStatement
