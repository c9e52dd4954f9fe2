/*
 * Click handler that passes this role's id to setRoleText for the shared roleState.
 */
package app.aichat

import androidx.compose.runtime.MutableState

internal class RoleSelectAction(
    private val role: RoleOption,
    private val roleState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        setRoleText(roleState, role.id)
    }
}
