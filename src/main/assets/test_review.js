// Shared by test_series_review.html and mock_test_review.html: shows one reviewed question.
// The app hands over Base64 of the UTF-8 JSON of one reviewed question.
function text(b64) {
    return new TextDecoder().decode(Uint8Array.from(atob(b64), function (c) { return c.charCodeAt(0); }));
}
function esc(s) {
    return String(s).replace(/&/g, '&amp;').replace(/</g, '&lt;');
}
// questionTypes is a global the app defines before the first question.
function typeName(id) {
    var t = typeof questionTypes === 'undefined' || !questionTypes ? {} : questionTypes;
    for (var k in t) {
        if (k == id) return String(t[k]);
        if (t[k] == id) return k;
    }
    return '';
}
function showQuestion(b64) {
    var q = JSON.parse(text(b64)), html = '';
    if (q) {
        var options = q.options || [], solutions = q.solutions || [], type = typeName(q.questionBaseType);
        var attempted = options.some(function (o) { return o.selected; }) || solutions.some(function (s) { return s.userAnswer; });
        html += '<p class="tag">' + (type ? esc(type) + ' &middot; ' : '')
            + (attempted ? (q.isCorrectAnswered ? 'Correct' : 'Incorrect') : 'Not attempted') + '</p>';
        html += '<div>' + q.question + '</div>';
        options.forEach(function (o, i) {
            html += '<div class="opt' + (o.isCorrect ? ' ok' : o.selected ? ' bad' : '') + '">'
                + String.fromCharCode(65 + i) + '. ' + o.option + (o.selected ? ' <b>(your answer)</b>' : '') + '</div>';
        });
        solutions.forEach(function (s) {
            html += '<p>Your answer: ' + esc(s.userAnswer || '-') + '</p><div>Answer: ' + s.solution + '</div>';
            if (s.explanation) html += '<div>' + s.explanation + '</div>';
        });
        if (q.explanation) html += '<h4>Explanation</h4><div>' + q.explanation + '</div>';
    }
    document.getElementById('content').innerHTML = html;
}
