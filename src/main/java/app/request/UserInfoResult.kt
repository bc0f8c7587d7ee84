package app.request

/** What app.auth2.AuthRepository.fetchUserInfo answers. */
class UserInfoResult
