package co.valmera.app.data.model.studentprofile.course

class CoursesTabResponse
