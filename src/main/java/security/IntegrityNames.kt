package security

// The signature check stands under these names at its callers; they all run IntegrityChecker.
typealias SignatureChecker = IntegrityChecker
typealias AppSignatureChecker = IntegrityChecker
typealias PackageGuard = IntegrityChecker
typealias Checker = IntegrityChecker
typealias SignatureCheck = IntegrityChecker
typealias CertificateCheck = IntegrityChecker
typealias InstallGuard = IntegrityChecker
typealias IntegrityCheck = IntegrityChecker
typealias ChecksumHelper = IntegrityChecker
