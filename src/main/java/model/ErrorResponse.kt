package model

/** The error a failed server request leaves on its response. */
class ErrorResponse
