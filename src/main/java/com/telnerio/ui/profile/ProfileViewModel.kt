/*
 * Declares an empty ProfileViewModel class with no members or behavior.
 */
package com.telnerio.ui.profile

class ProfileViewModel
