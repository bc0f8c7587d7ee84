/*
 * Exception type with no message or cause, marking an unsuccessful API call.
 */
package com.cytafen.pushapp.exceptions

class ApiCallUnsuccessfulException : Exception()
