/*
 * Runs the profile and subject-choice screens under Robolectric, starting each test from sign-in
 * through the AuthJobTest base. One test fills in a new user's profile and picks class subjects,
 * one checks that a subject already paid for stays ticked, one has a teacher remove a subject and
 * add another, and one adds an extra course for a student. Each step checks the screen that opens
 * next and the values stored on the user record in `state`.
 */
package com.telnerio.ui.profile

import android.app.AlertDialog
import android.content.Intent
import android.widget.ListView
import com.telnerio.ui.authentication.AuthJobTest
import com.telnerio.ui.home.DashboardActivity
import com.telnerio.ui.profile.extrasubject.moduleselection.ModuleSelectionActivity
import com.telnerio.ui.profile.extrasubject.subjectselection.ExtraSubjectSelectionActivity
import `in`.dravitra.TelneRio.R
import `in`.dravitra.TelneRio.databinding.ActivityProfileBinding
import `in`.dravitra.TelneRio.databinding.ActivityTeacherSubjectAdditionBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : AuthJobTest() {

    @Test
    fun completeTheProfileThenChooseTheClassSubjects() {
        // Creates a user that has not picked a class yet, so the registration flow starts from an
        // empty form.
        val user = state.newUser("fresh.pupil@example.com", "secret-1", null)
        signIn(user)
        val intent = Intent(app, ProfileActivity::class.java).putExtra("isRegistrationFlow", true).putExtra("showReferralScreen", true)
        val screen = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        val form = ActivityProfileBinding.bind(content(screen))
        // The lambda stays null until the course spinner holds three entries, so the form is
        // filled in only after the courses have loaded.
        await("the courses") { form.profileCourse.adapter?.takeIf { it.count == 3 } }

        // Submitting the empty form shows the fill-all-fields dialog, which is dismissed so the
        // form can be used again.
        form.profileSubmit.performClick()
        (dialogWith("Please fill all fields") as AlertDialog).dismiss()
        form.profileFirstName.setText("Meera")
        form.profileLastName.setText("Nair")
        form.profileUserType.setSelection(1)
        // Picking a course loads its classes, so the class spinner is set only after its two
        // entries arrive.
        form.profileCourse.setSelection(1)
        await("the classes of the course") { form.profileModule.adapter?.takeIf { it.count == 2 } }
        form.profileModule.setSelection(1)
        form.cbReceiveUpdates.isChecked = true
        form.profileSubmit.performClick()

        val next = assertStarted(SubjectSelectionActivity::class.java)
        assertEquals(10, next.getIntExtra("categoryId", 0))
        // Class 10 is stored on the user and passed on to the subject screen as categoryId.
        assertEquals(10, user.classCategory)
        assertEquals("Meera", user.firstName)
        assertTrue(user.newsletter)

        val subjects = Robolectric.buildActivity(SubjectSelectionActivity::class.java, next).setup().get()
        val list = subjects.findViewById<ListView>(R.id.subject_selection_container)
        // With both subjects ticked, the submit is refused with the select-subjects message; after
        // Science is tapped again, the submit goes through.
        toggleBeside(list, "Mathematics").performClick()
        toggleBeside(list, "Science").performClick()
        subjects.findViewById<android.view.View>(R.id.subject_selection_submit).performClick()
        dialogWith(subjects.getString(R.string.select_subjects_message)).dismiss()
        toggleBeside(list, "Science").performClick()
        subjects.findViewById<android.view.View>(R.id.subject_selection_submit).performClick()
        assertStarted(DashboardActivity::class.java)
        // After these taps the stored selection is exactly subject 102.
        assertEquals(setOf(102), user.selectedSubjects)
    }

    @Test
    fun aPaidSubjectStaysTicked() {
        signIn(student)
        // Adds a paid order for plan 502 with an expiry far in the future, so the subject it
        // covers counts as paid.
        state.orders += mutableMapOf("order_id" to "ORD-T1", "user_id" to student.id, "status" to "PAID", "plan_ids" to listOf(502),
            "expires_at" to "2099-01-01T00:00:00Z")
        val intent = Intent(app, SubjectSelectionActivity::class.java).putExtra("categoryId", 10)
        val list = Robolectric.buildActivity(SubjectSelectionActivity::class.java, intent).setup().get()
            .findViewById<ListView>(R.id.subject_selection_container)
        val paid = toggleBeside(list, "Mathematics")
        // The paid subject is ticked and cannot be unticked, while the unpaid one can still be
        // changed.
        assertTrue(paid.isChecked)
        assertFalse(paid.isEnabled)
        assertTrue(toggleBeside(list, "Science").isEnabled)
    }

    @Test
    fun teacherRemovesASubjectAndAddsAnother() {
        signIn(teacher)
        // The teacher's subject list is reached through its fragment container view.
        val list = Robolectric.buildActivity(TeacherSubjectSelectionActivity::class.java).setup().get().findViewById<android.view.View>(R.id.fragment)
        click(list, "Remove")
        (dialogWith("Do you want to remove this item?") as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits until Mathematics is no longer shown, so the removal has reached the backend
        // before the stored set is checked.
        await("the list redrawn") { Unit.takeIf { find(list, "Mathematics") == null } }
        assertEquals(setOf(102), teacher.teacherSubjects)

        val adding = Robolectric.buildActivity(TeacherSubjectAdditionActivity::class.java).setup().get()
        val form = ActivityTeacherSubjectAdditionBinding.bind(content(adding))
        await("the courses") { form.course.adapter?.takeIf { it.count == 3 } }
        form.btnAddSubject.performClick()
        // Adding with no subject picked only shows a snackbar.
        assertEquals("Please select subject first", snackbar(adding))
        form.course.setSelection(2)
        await("the classes") { form.module.adapter?.takeIf { it.count == 2 } }
        form.module.setSelection(1)
        // The course spinner may load its classes a second time, which resets the class: pick it again then
        await("the subjects") {
            if (form.module.selectedItemPosition == 0) form.module.setSelection(1)
            form.subject.adapter?.takeIf { it.count == 2 }
        }
        form.subject.setSelection(1)
        form.btnAddSubject.performClick()
        assertStarted(TeacherSubjectSelectionActivity::class.java)
        // Subject 301 has been added to the teacher's set.
        assertTrue(301 in teacher.teacherSubjects)
    }

    @Test
    fun studentAddsAnAdditionalCourse() {
        signIn(student)
        val modules = Robolectric.buildActivity(ModuleSelectionActivity::class.java).setup().get()
        val root = modules.findViewById<android.view.View>(android.R.id.content)
        // Opening Olympiad and then tapping CHANGE checks that the module list comes back without
        // the classes of the chosen module.
        click(root, "Olympiad")
        // CHANGE brings the whole module list back and drops the module's classes
        click(root, "CHANGE")
        // Waits until both CHANGE and the class are gone, so the next tap on Olympiad opens the
        // module afresh.
        await("the module list") { Unit.takeIf { find(root, "CHANGE") == null && find(root, "Maths Olympiad") == null } }
        click(root, "Olympiad")
        click(root, "Maths Olympiad")
        val next = assertStarted(ExtraSubjectSelectionActivity::class.java)
        // The chosen class is passed to the extra-subject screen as categoryId 30.
        assertEquals(30, next.getIntExtra("categoryId", 0))

        val extra = Robolectric.buildActivity(ExtraSubjectSelectionActivity::class.java, next).setup().get()
        val list = extra.findViewById<ListView>(R.id.subject_selection_container)
        val row = toggleBeside(list, "Olympiad Maths")
        extra.findViewById<android.view.View>(R.id.subject_selection_submit).performClick()
        // With the tick as it is after one tap, the submit is refused; after a second tap on the
        // row, it goes through.
        dialogWith(extra.getString(R.string.select_subjects_message)).dismiss()
        row.performClick()
        extra.findViewById<android.view.View>(R.id.subject_selection_submit).performClick()
        assertStarted(DashboardActivity::class.java)
        // The stored extra subjects are exactly subject 301.
        assertEquals(setOf(301), student.extraSubjects)
    }
}
