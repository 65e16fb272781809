package mapping

import com.pelsarix.rallatro.utils.data.api.dto.UserDto
import com.pelsarix.rallatro.utils.data.api.dto.UserRegistrationResponseDto
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.UserRegistrationResponse
import java.util.Date

/**
 * The date of birth travels as epoch milliseconds; a null date gives a null value both ways.
 * Only the fields the DTO carries are mapped, so authorized and registrationStatus keep the
 * User defaults.
 */
object UserMapper {
    fun toUserDto(user: User): UserDto {
        return with(user) {
            UserDto(token, msisdn, dob?.time, sex, maritalStatus, modeIncomingCall, modeOutgoingCall, modeUnlock, modePostcall, city, userInterests)
        }
    }

    fun fromUserDto(userDto: UserDto): User {
        return with(userDto) {
            User(token, msisdn, dob?.let { Date(it) }, sex, maritalStatus, modeIncomingCall, modeOutgoingCall, modeUnlock, modePostcall, city, ArrayList(userInterests))
        }
    }

    fun fromUserRegistrationResponseDto(userRegistrationResponseDto: UserRegistrationResponseDto): UserRegistrationResponse {
        return UserRegistrationResponse(userRegistrationResponseDto.token, userRegistrationResponseDto.isUserInWhiteList)
    }
}
