package checksum

// The signature check under the name ActivityLevelSetActivity calls it by; it runs IntegrityChecker.
typealias ChecksumChecker = security.IntegrityChecker
