/*
 * Declares a class with no members, state or behaviour.
 */
package service

class EmptyService
