/*
 * Copies id, name, phone, email, token and avatar from an AuthResult into a new UserProfile; no
 * other profile fields are set, and a null response throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseMapper {
    /**
     * Stateless singleton; map builds a fresh profile on every call.
     */
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    private ResponseMapper() {
    }

    public final UserProfile map(final AuthResult response) {
        Intrinsics.checkNotNullParameter(response, "response");
        final UserProfile userProfile = new UserProfile();
        userProfile.setId(response.getId());
        userProfile.setName(response.getName());
        userProfile.setPhone(response.getPhone());
        userProfile.setEmail(response.getEmail());
        userProfile.setToken(response.getToken());
        userProfile.setAvatar(response.getAvatar());
        return userProfile;
    }
}
